/*
 * Shows a fullscreen splash layout and subscribes to the "ads" node of the default Firebase
 * Realtime Database. When that node arrives, onDataChange copies each child that is present into
 * the static fields of StaticData: ad unit IDs, interstitial delay, store link, eight page texts
 * and eight titles. It then opens MainActivity and finishes the splash. StaticData is the shared
 * state, and MainActivity reads whatever these callbacks last wrote. The listener is registered
 * from onCreate after myRef is set and stays attached, so a later remote edit repeats the copy and
 * the navigation.
 */
package com.belnovan.guide.hotstar_tips;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.AbstractQueue;

public class SplashScreenActivity extends AppCompatActivity {

    int counter;
    //==========================================Firebase part =========================================
    private DatabaseReference myRef;
    private FirebaseDatabase mFirebaseDatabase;
    private Context context;
    TextView textView, textView5;
    private Activity activity;
    private AbstractQueue<String> listsCat;
    ProgressBar progressBar;
    boolean exist = false;
    int i = 0;
    //===================================================================================================
    int mille;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is asked to hide the status bar before the splash layout is inflated.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);
        //------------------------------------
        mFirebaseDatabase = FirebaseDatabase.getInstance();
        activity=this;
        textView5 = findViewById(R.id.textView5);
        progressBar = findViewById(R.id.progressBar);
        // This is the root reference of the database, and getAllChannels reads its "ads" child.
        // The assignment therefore has to come before the getAllChannels call, or myRef would
        // still be null there.
        myRef = mFirebaseDatabase.getReference();
        context=this;
        mille=2000;
        try {
            getAllChannels();
            // addValueEventListener returns without waiting for data. The progress bar and text
            // are therefore hidden as soon as the listener is registered, not when the remote
            // values have loaded.
            progressBar.setVisibility(View.GONE);
            textView5.setVisibility(View.GONE);
        } catch (Exception e) {

        }
    }

    /**
     * Registers a persistent listener on the "ads" child. Every later change to that node runs
     * onDataChange again, which overwrites StaticData and brings MainActivity back to the front.
     */
    public void getAllChannels() {
        myRef.child("ads").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // When the "ads" node does not exist, nothing is copied and no navigation happens.
                // The splash stays open until a later change creates the node.
                if (dataSnapshot.exists()) {

                    try {
                        // Each child is checked before it is read. A missing key leaves the
                        // StaticData field at its default or at the value from an earlier
                        // callback.
                        if(dataSnapshot.child("BannerId").exists()){
                            StaticData.BANNER_ID = dataSnapshot.child("BannerId").getValue().toString();
                        }
                        if(dataSnapshot.child("InterId").exists()){
                            StaticData.INTERSTISIAL_ID = dataSnapshot.child("InterId").getValue().toString();
                        }
                        // interDelay is read as text and then parsed. A stored 5 or "5" gives 5,
                        // while 5.5 or "five" throws NumberFormatException. BannerId and InterId
                        // are assigned first, so they keep their new values in that case, but
                        // applink, NativeId, pages and titles are not updated.
                        if(dataSnapshot.child("interDelay").exists() && dataSnapshot.child("interDelay").getValue() != null ){
                            StaticData.SHOW_INTERTISIAL_DELAY = Integer.valueOf(dataSnapshot.child("interDelay").getValue().toString());
                        }
                        if(dataSnapshot.child("applink").exists() && dataSnapshot.child("applink").getValue() != null){
                            StaticData.YOUR_MARKET_LINK = dataSnapshot.child("applink").getValue().toString();
                        }

                        if(dataSnapshot.child("NativeId").exists() && dataSnapshot.child("NativeId").getValue() != null){
                            StaticData.NATIVE_AD_ID = dataSnapshot.child("NativeId").getValue().toString();
                        }
                        /*
                         * Contents
                         * */
                        //*****page content*****
                        if(dataSnapshot.child("page1").exists() && dataSnapshot.child("page1").getValue() != null){
                            // Each pageN child fills CONTENT_PAGEN with the same number, for N
                            // from 1 to 8. A page that is missing remotely keeps its placeholder
                            // text, such as "PAGE 3 CONTENT".
                            StaticData.CONTENT_PAGE1 = dataSnapshot.child("page1").getValue().toString();
                        }
                        if(dataSnapshot.child("page2").exists() && dataSnapshot.child("page2").getValue() != null){
                            StaticData.CONTENT_PAGE2 = dataSnapshot.child("page2").getValue().toString();
                        }
                        if(dataSnapshot.child("page3").exists() && dataSnapshot.child("page3").getValue() != null){
                            StaticData.CONTENT_PAGE3 = dataSnapshot.child("page3").getValue().toString();
                        }
                        if(dataSnapshot.child("page4").exists() && dataSnapshot.child("page4").getValue() != null){
                            StaticData.CONTENT_PAGE4 = dataSnapshot.child("page4").getValue().toString();
                        }
                        if(dataSnapshot.child("page5").exists() && dataSnapshot.child("page5").getValue() != null){
                            StaticData.CONTENT_PAGE5 = dataSnapshot.child("page5").getValue().toString();
                        }
                        if(dataSnapshot.child("page6").exists() && dataSnapshot.child("page6").getValue() != null){
                            StaticData.CONTENT_PAGE6 = dataSnapshot.child("page6").getValue().toString();
                        }
                        if(dataSnapshot.child("page7").exists() && dataSnapshot.child("page7").getValue() != null){
                            StaticData.CONTENT_PAGE7 = dataSnapshot.child("page7").getValue().toString();
                        }
                        if(dataSnapshot.child("page8").exists() && dataSnapshot.child("page8").getValue() != null){
                            StaticData.CONTENT_PAGE8 = dataSnapshot.child("page8").getValue().toString();
                        }
                        //*****Titles*****
                        if(dataSnapshot.child("title1").exists() && dataSnapshot.child("title1").getValue() != null){
                            // Each titleN child goes into CONTENT_PAGEN_TITLE, numbered like the
                            // pages above. An absent title keeps its placeholder, such as "PAGE 4
                            // TITLE".
                            StaticData.CONTENT_PAGE1_TITLE = dataSnapshot.child("title1").getValue().toString();
                        }
                        if(dataSnapshot.child("title2").exists() && dataSnapshot.child("title2").getValue() != null){
                            StaticData.CONTENT_PAGE2_TITLE = dataSnapshot.child("title2").getValue().toString();
                        }
                        if(dataSnapshot.child("title3").exists() && dataSnapshot.child("title3").getValue() != null){
                            StaticData.CONTENT_PAGE3_TITLE = dataSnapshot.child("title3").getValue().toString();
                        }
                        if(dataSnapshot.child("title4").exists() && dataSnapshot.child("title4").getValue() != null){
                            StaticData.CONTENT_PAGE4_TITLE = dataSnapshot.child("title4").getValue().toString();
                        }
                        if(dataSnapshot.child("title5").exists() && dataSnapshot.child("title5").getValue() != null){
                            StaticData.CONTENT_PAGE5_TITLE = dataSnapshot.child("title5").getValue().toString();
                        }
                        if(dataSnapshot.child("title6").exists() && dataSnapshot.child("title6").getValue() != null){
                            StaticData.CONTENT_PAGE6_TITLE = dataSnapshot.child("title6").getValue().toString();
                        }
                        if(dataSnapshot.child("title7").exists() && dataSnapshot.child("title7").getValue() != null){
                            StaticData.CONTENT_PAGE7_TITLE = dataSnapshot.child("title7").getValue().toString();
                        }
                        if(dataSnapshot.child("title8").exists() && dataSnapshot.child("title8").getValue() != null){
                            StaticData.CONTENT_PAGE8_TITLE = dataSnapshot.child("title8").getValue().toString();
                        }

                        // This comes after every assignment so that MainActivity starts with the
                        // remote values already in StaticData. A NullPointerException or a
                        // non-integer interDelay above skips this line, and the screen is not left.
                        startActivity(new Intent(SplashScreenActivity.this, MainActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        // Finishing removes the splash from the back stack, so pressing back in
                        // MainActivity does not return here.
                        finish();
                    } catch (NullPointerException | NumberFormatException e) {

                    }
                }

            }

            // On a cancelled read, nothing is copied and the splash does not move on, so
            // StaticData keeps its current values.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }

        });

    }
}
