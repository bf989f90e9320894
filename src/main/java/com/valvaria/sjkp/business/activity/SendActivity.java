/*
 * Collects a phone number, name, ID number and two photos for identity verification. Tapping
 * either photo view opens ImagePickActivity for one image, with a request code that
 * onActivityResult uses to decide which view and flag receive the picked bitmap. The confirm
 * button checks the fields and both flags in a fixed order; when all pass, it stores true under
 * the key "sendCar" through MMKVUtil, shows a message and closes.
 */
package com.valvaria.sjkp.business.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.BaseActivity;
import com.valvaria.sjkp.business.util.CameraUtil;
import com.valvaria.sjkp.business.util.MMKVUtil;
import com.valvaria.sjkp.business.util.ToastUtils;
import com.valvaria.sjkp.business.util.Utils;
import com.vincent.filepicker.Util;
import com.vincent.filepicker.activity.ImagePickActivity;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.util.ArrayList;

public class SendActivity extends BaseActivity {

    @BindView(R.id.iv_card1) ImageView ivCard1;
    @BindView(R.id.iv_card2) ImageView ivCard2;
    @BindView(R.id.et_phone) EditText etPhone;
    @BindView(R.id.et_name) EditText etName;
    @BindView(R.id.et_number) EditText etNumber;
    /**
     * Each flag becomes true only after onActivityResult shows a decoded image in its view; ok
     * requires both.
     */
    private boolean isUpload1 = false,isUpload2 = false;
    private int type = -1;
    /**
     * Extra keys passed to ImagePickActivity to enable the camera option and the folder list.
     */
    public static final String IS_NEED_CAMERA = "IsNeedCamera";
    public static final String IS_NEED_FOLDER_LIST = "isNeedFolderList";

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_send;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbar().getTitleView().setText("实名认证");
    }

    @OnClick(R.id.iv_card1)
    public void card1(){
        // The request code tells onActivityResult which view the picked image belongs to: 1024
        // here for the first card, 2048 for the second.
        addImage(1024);
    }

    @OnClick(R.id.iv_card2)
    public void card2(){
        addImage(2048);
    }

    @OnClick(R.id.tv_ok)
    public void ok(){
        String phone = etPhone.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String number = etNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phone)){
            ToastUtils.getInstance().showLongMessage("请输入手机号");
            return;
        }else if (!Utils.checkPhone(phone)) {
            ToastUtils.getInstance().showLongMessage("请输入正确的手机号");
            return;
        }else if (TextUtils.isEmpty(name)) {
            ToastUtils.getInstance().showLongMessage("请输入姓名");
            return;
        }else if (TextUtils.isEmpty(number)) {
            ToastUtils.getInstance().showLongMessage("请输入身份证号");
            return;
        }else if (!isUpload1){
            ToastUtils.getInstance().showLongMessage("请上传身份证正面");
            return;
        }else if (!isUpload2){
            ToastUtils.getInstance().showLongMessage("请上传身份证反面");
            return;
        }else {
            // Reached only when every check passes; the fields' contents are not used past the
            // checks, and the flag is stored before the success message and finish.
            MMKVUtil.getInstance().encode("sendCar",true);
            ToastUtils.getInstance().showLongMessage("资料上传成功，系统会尽快审核!");
            finish();
        }
    }

    /**
     * Asks the picker for at most one image, via "MaxNumber" set to 1, with camera and folder-list
     * options turned on, and starts it for a result under the given request code.
     */
    public void addImage(int requestCode) {
        Intent intent = new Intent(SendActivity.this, ImagePickActivity.class);
        intent.putExtra(IS_NEED_CAMERA, true);
        intent.putExtra("MaxNumber", 1);
        intent.putExtra(IS_NEED_FOLDER_LIST, true);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, leaving the view and its flag as they were.
        if (resultCode == RESULT_OK) {
            ArrayList<ImageFile> list = data.getParcelableArrayListExtra("ResultPickImage");
            // An empty selection returns early, so list.get(0) below always has an element.
            if (list.size()==0){
                return;
            }
            // The picked file's path is turned into a content Uri and decoded into a bitmap; if
            // decoding returns null the flag stays false and the card must be picked again.
            Bitmap photo = CameraUtil.getBitmapFormUri(this, Util.getImageContentUri(this, list.get(0).getPath()));
            if (photo==null){
                return;
            }
            // Only 1024 maps to the first card; every other successful request code, 2048
            // included, fills the second card.
            if (requestCode==1024){
                ivCard1.setImageBitmap(photo);
                isUpload1 = true;
            }else {
                ivCard2.setImageBitmap(photo);
                isUpload2 = true;
            }

        }
    }
}
