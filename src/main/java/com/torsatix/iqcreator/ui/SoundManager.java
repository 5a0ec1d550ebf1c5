/*
 * Plays the tick sound and gates one-off or looping playback on the user's sound setting. Creating
 * an instance starts the empty sound looping until stopAll is called. playTick itself does not
 * check the setting.
 */
package com.torsatix.iqcreator.ui;

import com.badlogic.gdx.audio.Sound;
import com.torsatix.iqcreator.dal.LocalData;

public class SoundManager {
    Sound empty = Assets.getInstance().getEmptySound();
    Sound tick = Assets.getInstance().getTickSound();

    boolean init;
    final static public void play(Sound sound)
    {
        if (LocalData.getInstance().isSoundOn())
            sound.play();
    }

    final static public void loop(Sound sound)
    {
        if (LocalData.getInstance().isSoundOn())
            sound.loop();
    }

    public SoundManager() {
         empty.loop();
    }


    public void playTick() {
        tick.play();
    }

    public void stopAll() {
        empty.stop();
        tick.stop();
    }
}
