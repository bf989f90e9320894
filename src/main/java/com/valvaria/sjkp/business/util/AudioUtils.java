/*
 * Reads text aloud with Android's TextToSpeech. Text asked for before the engine is ready is
 * spoken as soon as it reports ready.
 */
package com.valvaria.sjkp.business.util;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

public class AudioUtils {

    private static final AudioUtils instance = new AudioUtils();

    private TextToSpeech textToSpeech;
    private boolean ready;
    private String pendingText;

    public static AudioUtils getInstance() {
        return instance;
    }

    /**
     * Creates the engine once; later calls do nothing.
     */
    public void init(Context context) {
        if (textToSpeech != null) {
            return;
        }
        textToSpeech = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.SUCCESS) {
                    return;
                }
                ready = true;
                // Only set after init returned, so textToSpeech is assigned by then.
                if (pendingText != null) {
                    speak(pendingText);
                    pendingText = null;
                }
            }
        });
    }

    public void speakText(String text) {
        if (ready) {
            speak(text);
        } else {
            pendingText = text;
        }
    }

    private void speak(String text) {
        textToSpeech.setLanguage(Locale.CHINA);
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "sjkp");
    }

    public void stop() {
        pendingText = null;
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
    }
}
