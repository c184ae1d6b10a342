package com.ralrobex.setting;

import androidx.appcompat.app.AppCompatActivity;

/**
 * About page of the settings module; ten taps on its entry copy the device id.
 */
public class AboutToolSetActivity extends AppCompatActivity {

    public int clickCount;
}
