/*
 * Screen that only inflates the about layout; it keeps no state and handles no input.
 */
package com.brimera.hanumanbaan;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class aboutUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }
}
