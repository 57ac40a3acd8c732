/*
 * Lists the language names from a string-array resource in a list. A tap stores the chosen name
 * under "language" in the user preferences and opens VideoPlayerActivity. Finishing this screen
 * afterwards keeps the back button from returning to it. The static Utils.sharedpreferences field
 * is set here before it is written, so other code reading it sees the same preferences object.
 */
package com.garrivo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class LanguageSelectionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.language_selection);
        final String[] languages = getResources().getStringArray(R.array.languages);
        ListView listLanguages = findViewById(R.id.listLanguages);
        listLanguages.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, languages));
        listLanguages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Utils.sharedpreferences = getSharedPreferences(Utils.USER_PREFERENCES, MODE_PRIVATE);
                // commit writes to disk before returning, so the next screen reads the new
                // language at once.
                Utils.sharedpreferences.edit().putString("language", languages[position]).commit();
                startActivity(new Intent(LanguageSelectionActivity.this, VideoPlayerActivity.class));
                finish();
            }
        });
    }
}
