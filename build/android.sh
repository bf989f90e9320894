#!/bin/bash
# Build step called by pom.xml: unpacks the AARs that Maven copied to target/aar onto the class paths, links the
# app's and the AARs' resources with Debian's aapt (R classes and target/resources.ap_) and writes the file by
# which Robolectric finds them.
set -e
FRAMEWORK=$1
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar/x
mkdir -p $T/aar/x $T/classes $T/test-classes/com/android/tools $T/generated-sources/r src/main/assets
RES=()
PKGS=()
for aar in $T/aar/main/*/*.aar $T/aar/test/*/*.aar; do
    name=$(basename "$aar" .aar)
    dest=$T/classes
    case $aar in
        $T/aar/test/*) ls $T/aar/main/*/"$name.aar" >/dev/null 2>&1 && continue; dest=$T/test-classes ;;
    esac
    dir=$T/aar/x/$name
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $dest -x 'META-INF/*'
    done
    if [ $dest = $T/classes ] && [ -d "$dir/res" ]; then
        # aapt v1 does not read the <id name="x"/> form
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        RES+=(-S "$dir/res")
        [ -s "$dir/R.txt" ] && PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" -S src/main/res "${RES[@]}" \
    -A src/main/assets -J $T/generated-sources/r -F $T/resources.ap_ \
    --extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd:)"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.valvaria.sjkp
PROPS
