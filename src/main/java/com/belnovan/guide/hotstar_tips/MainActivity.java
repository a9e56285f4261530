package com.belnovan.guide.hotstar_tips;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen that SplashScreenActivity opens once the "ads" node is copied into StaticData.
 */
public class MainActivity extends AppCompatActivity {
}
