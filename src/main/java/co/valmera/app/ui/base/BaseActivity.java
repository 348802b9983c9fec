/*
 * Each call builds a new AppComponent over the application's ApplicationComponent; the cast needs
 * the Application to be ValmeraApplication.
 */
package co.valmera.app.ui.base;

import androidx.appcompat.app.AppCompatActivity;

import co.valmera.app.ValmeraApplication;

import x7.AppComponent;

public class BaseActivity extends AppCompatActivity {

    public AppComponent getActivityComponent() {
        return AppComponent.builder().applicationComponent(((ValmeraApplication) getApplication()).getApplicationComponent()).build();
    }
}
