/*
 * Fills the two header lines from the "current" and "location" intent extras, then builds the list
 * by reading the whole asset into one string and parsing it into CityModel. The parsed list
 * becomes the adapter's backing list. A row tap, or a tap on the location line, leads to back(),
 * the single exit that sets RESULT_OK with the "city" extra and finishes. Leaving by the title
 * bar's back button sets no result, so the caller sees RESULT_CANCELED.
 */
package com.valvaria.sjkp.business.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valvaria.sjkp.R;
import com.valvaria.sjkp.baseui.BaseActivity;
import com.valvaria.sjkp.baseui.listener.OnRcvItemClickListener;
import com.valvaria.sjkp.business.adapter.CityRecyclerAdapter;
import com.valvaria.sjkp.business.model.CityModel;
import com.valvaria.sjkp.business.util.GsonUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * City picker (/city/list): shows the current and the located city and the province names from
 * assets/city.json; a tapped city, or the located one, is returned as extra "city".
 */
public class CityListActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_city_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTitleView().setText("选择城市");
        TextView tvCurrent = findViewById(R.id.tv_city_current);
        TextView tvLocation = findViewById(R.id.tv_city_location);
        // A missing extra gives null, and the TextView then shows empty text rather than failing.
        tvCurrent.setText(getIntent().getStringExtra("current"));
        final String location = getIntent().getStringExtra("location");
        tvLocation.setText(location);
        tvLocation.setOnClickListener(v -> {
            // With no location (null or empty) the tap is ignored and the picker stays open
            // instead of returning an empty city.
            if (!TextUtils.isEmpty(location)) {
                back(location);
            }
        });

        RecyclerView rvCity = findViewById(R.id.rv_city);
        rvCity.setLayoutManager(new LinearLayoutManager(this));
        CityRecyclerAdapter adapter = new CityRecyclerAdapter(this, R.layout.item_city, readCities());
        rvCity.setAdapter(adapter);
        // Set after setAdapter on purpose: BaseRecyclerAdapter reads its listener at tap time, so
        // this still takes effect.
        adapter.setOnItemClickListener(new OnRcvItemClickListener<CityModel.City>() {
            @Override
            public void onItemClick(View view, CityModel.City data, int position) {
                // Only the city's name goes back, not the CityModel.City object.
                back(data.getName());
            }
        });
    }

    private List<CityModel.City> readCities() {
        StringBuilder json = new StringBuilder();
        // Try-with-resources closes the reader, and with it the asset stream, whether reading ends
        // normally or throws.
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(getAssets().open("city.json"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops the line breaks; JSON treats them as whitespace, so joining the
                // lines without separators still parses.
                json.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A missing or unreadable file gives an empty list, so only the current and located
            // city remain to choose from.
            return new ArrayList<>();
        }
        return GsonUtils.getInstance().fromJson(json.toString(), CityModel.class).getList();
    }

    private void back(String city) {
        Intent intent = new Intent();
        intent.putExtra("city", city);
        // MainActivity reads "city" only when it sees RESULT_OK on its request 1024.
        setResult(RESULT_OK, intent);
        finish();
    }
}
