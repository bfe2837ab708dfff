package com.RalneZa;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageButton;

/**
 * Launch screen: start opens the tuner, and the other buttons open market pages through
 * ACTION_VIEW intents.
 */
public class Main extends Activity {
	private Vibrator vibrator;
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main2);
        ImageButton start = (ImageButton) findViewById(R.id.start);
        ImageButton wb= (ImageButton) findViewById(R.id.wb);
        ImageButton more= (ImageButton) findViewById(R.id.more);
        ImageButton one= (ImageButton) findViewById(R.id.one);
        ImageButton two= (ImageButton) findViewById(R.id.two);
        ImageButton three= (ImageButton) findViewById(R.id.three);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE); //setto il vibrator che mi servira per far vibrare il device
        start.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// Each button vibrates for 50 ms as touch feedback before it acts.
				vibrator.vibrate(50);
				Intent i = new Intent(Main.this, RalneZa.class);
	            startActivity(i);
				
			}
		});
        // wb and more send the identical market search, so a change to the publisher query must be
        // made in both.
        wb.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				vibrator.vibrate(50);//fa vibrare per 50 millisecondi
				// startActivity throws ActivityNotFoundException when no installed app handles the
				// market: scheme; it is caught here and in more, so the tap only vibrates.
				Intent browse = new Intent(Intent.ACTION_VIEW, //avvio activity
			            Uri.parse("market://search?q=pub:\"Sample Publisher\""));//vai al market cercando l'editore
				try {
					startActivity(browse);//avvia l'activity browser
				} catch (ActivityNotFoundException e) {
				}
				
			}
		});
        more.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				vibrator.vibrate(50);//fa vibrare per 50 millisecondi
				Intent browse = new Intent(Intent.ACTION_VIEW,//avvia activity
			            Uri.parse("market://search?q=pub:\"Sample Publisher\""));//vai al market per cercare l'editore
				try {
					startActivity(browse);//avvia l'activity appennaimpostata
				} catch (ActivityNotFoundException e) {
				}
				
			}
		});
        one.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				vibrator.vibrate(50);
				// one, two and three differ only in the package id in the details URL. This https
				// form can be opened by a browser as well as by a market app.
				Intent browse = new Intent(Intent.ACTION_VIEW,//avvia activity
			            Uri.parse("https://market.android.com/details?id=com.example.appone&feature=search_result"));//apri la pagina dell'app
				startActivity(browse);//avvia l'activity appena impostata
				
			}
		});
        two.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				vibrator.vibrate(50);
				Intent browse = new Intent(Intent.ACTION_VIEW,//avvia activity
			            Uri.parse("https://market.android.com/details?id=com.example.apptwo&feature=search_result"));//apri la pagina dell'app
				startActivity(browse);//avvia l'activity appena impostata
				
			}
		});
        three.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				vibrator.vibrate(50);
				Intent browse = new Intent(Intent.ACTION_VIEW,//avvia activity
			            Uri.parse("https://market.android.com/details?id=com.example.appthree&feature=search_result"));//apri la pagina dell'app
				startActivity(browse);//avvia l'activity appena impostata
				
			}
		});
	}	
	
}
