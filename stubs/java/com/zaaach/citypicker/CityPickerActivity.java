// Stand-in for the CityPicker library: lists the cities of assets/citycode.json and returns the one
// picked as the String extra "picked_city".
package com.zaaach.citypicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class CityPickerActivity extends Activity {

    public static final String KEY_PICKED_CITY = "picked_city";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<String> cities = new ArrayList<>();
        try (Reader reader = new InputStreamReader(getAssets().open("citycode.json"), StandardCharsets.UTF_8)) {
            for (JsonElement province : JsonParser.parseReader(reader).getAsJsonArray()) {
                for (JsonElement city : province.getAsJsonObject().getAsJsonArray("citylist")) {
                    cities.add(city.getAsJsonObject().get("city").getAsString());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A bare list of every city; the CityPicker library adds search, location, hot cities and
        // a letter index, and reads its own bundled city data rather than citycode.json.
        ListView listView = new ListView(this);
        listView.setId(android.R.id.list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, cities));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setResult(RESULT_OK, new Intent().putExtra(KEY_PICKED_CITY, cities.get(position)));
                finish();
            }
        });
        setContentView(listView);
    }
}
