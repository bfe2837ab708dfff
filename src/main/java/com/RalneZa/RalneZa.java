package com.RalneZa;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

/**
 * Screen with one button per string, an all-strings button and a stop button. Only one tone sounds
 * at a time because every listener shares the single mediaPlayer field.
 */
public class RalneZa extends Activity {
	private Button primo, secondo, terzo, quarto, quinto, sesto, stop, all; //dichiariamo i bottoni
	/**
	 * Holds whichever tone is current. Each listener stops a playing tone and releases the old
	 * player before assigning a new one, and stop swaps in an idle player so the field never stays
	 * on a released object.
	 */
	private MediaPlayer mediaPlayer; // dichiaro mediaPlayer che servira a produrre un suono 
	private Vibrator vibrator; // dichiaro vibrator
	private AudioManager audio; //dichiara un audio manager che serve a gestire le funzioni audio
	private AdView adView;
	private boolean paused; // a tone paused by onPause, to start again in onResume
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main); //settiamo il layout da utilizzare
        adView = (AdView)this.findViewById(R.id.adView); //Get the AdView from its corresponding XML layout
        AdRequest request= new AdRequest();//Request an ad
        // The ad request is sent once per onCreate, so each recreation of the activity sends
        // another.
        adView.loadAd(request);//Start loading the ad
        // Kept for onKeyDown, which routes the hardware volume keys to the music stream.
        audio = (AudioManager)getSystemService(AUDIO_SERVICE);// ci prendiamo il system service per poterlo gestire nay onKeyDown
        primo= (Button) findViewById(R.id.ee); //setto il bottone dellaverga con quello del layout
        secondo= (Button) findViewById(R.id.a);
        terzo= (Button) findViewById(R.id.d);
        quarto= (Button) findViewById(R.id.g);
        quinto= (Button) findViewById(R.id.b);
        sesto= (Button) findViewById(R.id.e);
        stop= (Button) findViewById(R.id.stop);
        all=(Button) findViewById(R.id.all);
        // recupero il servizio inerente alla vibrazione del telefono
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        setTitle(R.string.app_name);
        //settopl'handle di mediaPlayer
        mediaPlayer=new MediaPlayer();
        //imposto i listener touch per ogni bottone
        primo.setOnTouchListener(new View.OnTouchListener() {// in questo caso faccio riferimento a "primo" che sarebbe la prima corda
 			@Override
 			public boolean onTouch(View arg0, MotionEvent event) {
 				boolean res=false;
 				// Returning true on ACTION_DOWN is required. If the listener returned false here,
 				// the view would not deliver the following ACTION_UP to it and no tone would play.
 				if(event.getAction()==MotionEvent.ACTION_DOWN){//se il bottone è premuto
 					primo.setBackgroundResource(R.drawable.transparent2);//settiamo il background del bottone trasparente
 					res= true;
 				}
 				else if (event.getAction()==MotionEvent.ACTION_UP) {//se il bottone è rilasciato
 					primo.setBackgroundResource(R.drawable.transparent);//settiamo il background come background del layout
 					vibrator.vibrate(50);//facciamo vibrare il dispositivo per 50 millisecondi
 					// A playing tone is stopped, and the old player, playing or idle, is released.
 					// The player built by create() then takes its place in the field.
 					if(mediaPlayer.isPlaying()){//se nel mediaplayer è stato caricato qualcosa che deve ancora finire
 						mediaPlayer.stop();//lo stoppo
 					}
 					mediaPlayer.release();//lo rilascio
 					// create() returns an already prepared player, so start() can follow at once.
 					mediaPlayer =MediaPlayer.create(RalneZa.this, R.raw.ee);//assegno alla mediaplayer il suono da riprodurre
					mediaPlayer.start();//avvio il brano caricato
					// Looping keeps the reference tone sounding until another button, stop or back
					// ends it.
					mediaPlayer.setLooping(true);//lo setto affinche riparta da inizio fine una volta che essa è finita
 					res= true;
 				}
 				return res;
				
 			}
 		});
        secondo.setOnTouchListener(new View.OnTouchListener() {// in questo caso faccio riferimento a "secondo" che sarebbe la seconda corda
 			@Override
 			public boolean onTouch(View arg0, MotionEvent event) {
 				boolean res=false;
 				if(event.getAction()==MotionEvent.ACTION_DOWN){//se il bottone è premuto
 					secondo.setBackgroundResource(R.drawable.transparent2);//settiamo il background del bottone trasparente
 					res= true;
 				}
 				else if (event.getAction()==MotionEvent.ACTION_UP) {//se il bottone è rilasciato
 					vibrator.vibrate(50);//facciamo vibrare il dispositivo per 50 millisecondi
 					secondo.setBackgroundResource(R.drawable.transparent);//settiamo il background come background del layout
 					if(mediaPlayer.isPlaying()){//se nel mediaplayer è stato caricato qualcosa che deve ancora finire
 						mediaPlayer.stop();//lo stoppo
 					}
 					mediaPlayer.release();//lo rilascio
 					mediaPlayer =MediaPlayer.create(RalneZa.this, R.raw.a);//assegno alla mediaplayer il suono da riprodurre
					mediaPlayer.start();//avvio il brano caricato
					mediaPlayer.setLooping(true);//lo setto affinche riparta da inizio fine una volta che essa è finita
 					res= true;
 				}
 				return res;
 			}
 		});
        terzo.setOnTouchListener(new View.OnTouchListener() {// in questo caso faccio riferimento a "terzo" che sarebbe la terza corda
 			@Override
 			public boolean onTouch(View arg0, MotionEvent event) {
 				boolean res=false;
 				if(event.getAction()==MotionEvent.ACTION_DOWN){//se il bottone è premuto
 					terzo.setBackgroundResource(R.drawable.transparent2);//settiamo il background del bottone trasparente
 					res= true;
 				}
 				else if (event.getAction()==MotionEvent.ACTION_UP) {//se il bottone è rilasciato
 					vibrator.vibrate(50);//facciamo vibrare il dispositivo per 50 millisecondi
 					terzo.setBackgroundResource(R.drawable.transparent);//settiamo il background come background del layout
 					if(mediaPlayer.isPlaying()){//se nel mediaplayer è stato caricato qualcosa che deve ancora finire
 						mediaPlayer.stop();//lo stoppo
 					}
 					mediaPlayer.release();//lo rilascio
 					mediaPlayer =MediaPlayer.create(RalneZa.this, R.raw.d);//assegno alla mediaplayer il suono da riprodurre
					mediaPlayer.start();//avvio il brano caricato
					mediaPlayer.setLooping(true);//lo setto affinche riparta da inizio fine una volta che essa è finita
 					res= true;
 				}
 				return res;
 			}
 		});
        quarto.setOnTouchListener(new View.OnTouchListener() {// in questo caso faccio riferimento a "quarto" che sarebbe la quarta corda
 			@Override
 			public boolean onTouch(View arg0, MotionEvent event) {
 				boolean res=false;
 				if(event.getAction()==MotionEvent.ACTION_DOWN){//se il bottone è premuto
 					quarto.setBackgroundResource(R.drawable.transparent2);//settiamo il background del bottone trasparente
 					res= true;
 				}
 				else if (event.getAction()==MotionEvent.ACTION_UP) {//se il bottone è rilasciato
 					vibrator.vibrate(50);//facciamo vibrare il dispositivo per 50 millisecondi
 					quarto.setBackgroundResource(R.drawable.transparent);//settiamo il background come background del layout
 					if(mediaPlayer.isPlaying()){//se nel mediaplayer è stato caricato qualcosa che deve ancora finire
 						mediaPlayer.stop();//lo stoppo
 					}
 					mediaPlayer.release();//lo rilascio
 					mediaPlayer =MediaPlayer.create(RalneZa.this, R.raw.g);//assegno alla mediaplayer il suono da riprodurre
					mediaPlayer.start();//avvio il brano caricato
					mediaPlayer.setLooping(true);//lo setto affinche riparta da inizio fine una volta che essa è finita
 					res= true;
 				}
 				return res;
 			}
 		});
        quinto.setOnTouchListener(new View.OnTouchListener() {// in questo caso faccio riferimento a "quinto" che sarebbe la quinta corda
 			@Override
 			public boolean onTouch(View arg0, MotionEvent event) {
 				boolean res=false;
 				if(event.getAction()==MotionEvent.ACTION_DOWN){//se il bottone è premuto
 					quinto.setBackgroundResource(R.drawable.transparent2);//settiamo il background del bottone trasparente
 					res= true;
 				}
 				else if (event.getAction()==MotionEvent.ACTION_UP) {//se il bottone è rilasciato
 					vibrator.vibrate(50);//facciamo vibrare il dispositivo per 50 millisecondi
 					quinto.setBackgroundResource(R.drawable.transparent);//settiamo il background come background del layout
 					if(mediaPlayer.isPlaying()){//se nel mediaplayer è stato caricato qualcosa che deve ancora finire
 						mediaPlayer.stop();//lo stoppo
 					}
 					mediaPlayer.release();//lo rilascio
 					mediaPlayer =MediaPlayer.create(RalneZa.this, R.raw.b);//assegno alla mediaplayer il suono da riprodurre
					mediaPlayer.start();//avvio il brano caricato
					mediaPlayer.setLooping(true);//lo setto affinche riparta da inizio fine una volta che essa è finita
 					res= true;
 				}
 				return res;
 			}
 		});
        sesto.setOnTouchListener(new View.OnTouchListener() {// in questo caso faccio riferimento a "sesto" che sarebbe la sesta corda
 			@Override
 			public boolean onTouch(View arg0, MotionEvent event) {
 				boolean res=false;
 				if(event.getAction()==MotionEvent.ACTION_DOWN){//se è premuto
 					sesto.setBackgroundResource(R.drawable.transparent2);//cambiamo il background
 					res= true;
 				}
 				else if (event.getAction()==MotionEvent.ACTION_UP) {//se è rilasciato
 					vibrator.vibrate(50);//facciamo vibrare il dispositivo per 50 millisecondi
 					sesto.setBackgroundResource(R.drawable.transparent);//settiamo il background come background del layout
 					if(mediaPlayer.isPlaying()){//se nel mediaplayer è stato caricato qualcosa che deve ancora finire
 						mediaPlayer.stop();//lo stoppo
 					}
 					mediaPlayer.release();//lo rilascio
 					mediaPlayer =MediaPlayer.create(RalneZa.this, R.raw.e);//assegno alla mediaplayer il suono da riprodurre
					mediaPlayer.start();//avvio il brano caricato
					mediaPlayer.setLooping(true);//lo setto affinche riparta da inizio fine una volta che essa è finita
 					res= true;
 				}
 				return res;
 			}
 		});
        // Unlike the string buttons this uses a click listener, so it fires once per tap and
        // changes no background.
        stop.setOnClickListener(new View.OnClickListener() {//quando premo il bottone stop del mio layout
			
			@Override
			public void onClick(View arg0) {
				vibrator.vibrate(50);//facciamo vibrare il tlf per 50 millisecondi
				mediaPlayer.stop();//fermiamo il mediaplayer
				mediaPlayer.release();//rilasciamo
				// A fresh idle player replaces the released one, so later isPlaying() calls in the
				// listeners do not run on a released object.
				mediaPlayer= new MediaPlayer();//riassegnamo un nuovo mediaplayer allo handle di mediaPlayer
			}
		});
        // Same press and release pattern as the string buttons, but it plays the eeadgbe resource.
        all.setOnTouchListener(new View.OnTouchListener() {// in questo caso faccio riferimento a "all" che sarebbe una Eadgbe
 			@Override
 			public boolean onTouch(View v, MotionEvent event) {
 				boolean res=false;
 				if(event.getAction()==MotionEvent.ACTION_DOWN){//se il bottone è premuto
 					all.setBackgroundResource(R.drawable.transparent2);//settiamo il background del bottone trasparente
 					res= true;
 				}
 				else if (event.getAction()==MotionEvent.ACTION_UP) {//se il bottone è rilasciato
 					vibrator.vibrate(50);//facciamo vibrare il dispositivo per 50 millisecondi
 					all.setBackgroundResource(R.drawable.transparent);//settiamo il background come background del layout
 					if(mediaPlayer.isPlaying()){//se nel mediaplayer è stato caricato qualcosa che deve ancora finire
 						mediaPlayer.stop();//lo stoppo
 					}
 					mediaPlayer.release();//lo rilascio
 					mediaPlayer =MediaPlayer.create(RalneZa.this, R.raw.eeadgbe);//assegno alla mediaplayer il suono da riprodurre
					mediaPlayer.start();//avvio il brano caricato
					mediaPlayer.setLooping(true);//lo setto affinche riparta da inizio fine una volta che essa è finita
 					res= true;
 				}
 				return res;
 			}
        });
    }
    @Override
    protected void onResume() {
    	super.onResume();
    	if (paused) {
    		mediaPlayer.start();
    	}
    }
    @Override
    protected void onPause() {
    	super.onPause();
    	// A looping tone is paused while the screen is away. When the screen is finishing, back has
    	// already released it.
    	paused = !isFinishing() && mediaPlayer.isPlaying();
    	if (paused) {
    		mediaPlayer.pause();
    	}
    	System.gc();
    }
    @Override
    protected void onStart() {
    	super.onStart();
    	
    }
    @Override
    public boolean onKeyDown(int KeyCode, KeyEvent event){
    	// A repeat count of 0 reacts only to the first key-down, so holding back does not run this
    	// again for each auto-repeat.
    	if(KeyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
			//se è stato premuto il tasto back, se il mediaplayer è partito lo fermo e lo rilascio per evitare memory leaks nel dispositivo
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
				mediaPlayer.release();
				finish();
			}
			finish();
		}
    	else if(KeyCode==KeyEvent.KEYCODE_VOLUME_UP) {audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,  AudioManager.FLAG_SHOW_UI);}//se premo il tasto di volume up
    	else if(KeyCode==KeyEvent.KEYCODE_VOLUME_DOWN) {audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);}// se premo il tasto di volume down
		// Returning true consumes every key, including keys not handled above, so their default
		// system action does not run. The volume keys only change STREAM_MUSIC, the stream
		// MediaPlayer uses by default, and show the volume panel.
		return true;
	}
}
