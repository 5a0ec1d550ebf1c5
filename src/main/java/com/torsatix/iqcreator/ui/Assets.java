/*
 * Loads and holds every texture, sound and font used by the UI as a lazily created singleton.
 * getInstance builds everything on first call, and clear disposes all of it and drops the instance
 * so the next getInstance loads afresh. Fonts are rendered once at 128 pixels, and each font
 * getter rescales its font so text is sized in world units.
 */
package com.torsatix.iqcreator.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

public class Assets {

    /**
     * Only these glyphs are rendered into the font textures: Russian and Latin letters in both
     * cases, digits and common punctuation; other characters have no glyph.
     */
    private static final String CHARACTERS = "абвгдеёжзийклмнопрстуфхцчшщъыьэюя" + "АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯ" + "abcdefghijklmnopqrstuvwxyz" + "ABCDEFGHIJKLMNOPQRSTUVWXYZ" + "0123456789" + "][_!$%#@|\\/?-+=()*&.:;,{}\"\u00b4`'<>";

    /**
     * Null until the first getInstance and again after clear.
     */
    private static Assets instance;

    private Texture headLamp;
    Texture buttonUp, buttonDown;
    private Texture share, moreGames, leaderboard, award, time, emptyRadian, score, help;
    private Texture dialogBack;
    Texture dlgButtonUp, dlgButtonDown;
    Texture lamp, back, refresh, skip, hint;

    /**
     * Four fonts generated with identical parameters; each name gives the pixel size over the
     * divisor its getter applies as scale.
     */
    BitmapFont font128div56, font128div32, font128div80, font128div100;

    /**
     * Sounds load in field initializers, which run before the constructor body, so they load
     * before any texture; they use Gdx.audio and Gdx.files, so the first getInstance must come
     * after the libGDX application has started.
     */
    private Sound tickSound = Gdx.audio.newSound(Gdx.files.internal("common/tick.mp3"));
    private Sound emptySound = Gdx.audio.newSound(Gdx.files.internal("common/empty.mp3"));
    private Sound tictacSound = Gdx.audio.newSound(Gdx.files.internal("common/tictac.mp3"));
    private Sound awardSound = Gdx.audio.newSound(Gdx.files.internal("common/award.mp3"));
    private Sound failSound = Gdx.audio.newSound(Gdx.files.internal("common/fail.mp3"));

    /**
     * Creates and loads everything on the first call; later calls return the same object until
     * clear.
     */
    public static Assets getInstance() {
        if (instance == null) {
            instance = new Assets();
        }
        return instance;
    }

    /**
     * After clear, textures, sounds and fonts obtained earlier are disposed and must not be used;
     * getInstance then reloads every file.
     */
    public static void clear() {
        if (instance != null) {
            instance.dispose();
            instance = null;
        }
    }

    public Texture getHeadLamp() {
        return headLamp;
    }

    public Texture getButtonUp() {
        return buttonUp;
    }

    public Texture getButtonDown() {
        return buttonDown;
    }

    public Texture getShare() {
        return share;
    }

    public Texture getMoreGames() {
        return moreGames;
    }

    public Texture getLeaderboard() {
        return leaderboard;
    }

    public Texture getAward() {
        return award;
    }

    public Texture getTime() {
        return time;
    }

    public Texture getEmptyRadian() {
        return emptyRadian;
    }

    public Texture getScore() {
        return score;
    }

    public Texture getHelp() {
        return help;
    }

    public Texture getDialogBack() {
        return dialogBack;
    }

    public Texture getDlgButtonUp() {
        return dlgButtonUp;
    }

    public Texture getDlgButtonDown() {
        return dlgButtonDown;
    }

    public Texture getLamp() {
        return lamp;
    }

    public Texture getBack() {
        return back;
    }

    public Texture getRefresh() {
        return refresh;
    }

    public Texture getSkip() {
        return skip;
    }

    public Texture getHint() {
        return hint;
    }

    public BitmapFont getFont128div56() {
        // Scale 1/56 makes the 128 pixel glyphs about 128 / 56 = 2.29 units tall. The scale is set
        // on every call because the font object is shared, so a caller that changes it gets it
        // reset on the next getter call.
        font128div56.getData().setScale(0.017857144f);
        return font128div56;
    }

    public BitmapFont getFont128div32() {
        // Scale 1/32: 128 / 32 = 4 units.
        font128div32.getData().setScale(0.03125f);
        return font128div32;
    }

    public BitmapFont getFont128div80() {
        // Scale 1/80: 128 / 80 = 1.6 units.
        font128div80.getData().setScale(0.0125f);
        return font128div80;
    }

    public BitmapFont getFont128div100() {
        // Scale 1/100: 128 / 100 = 1.28 units.
        font128div100.getData().setScale(0.01f);
        return font128div100;
    }

    public Sound getTickSound() {
        return tickSound;
    }

    public Sound getEmptySound() {
        return emptySound;
    }

    public Sound getTicTacSound() {
        return tictacSound;
    }

    public Sound getAwardSound() {
        return awardSound;
    }

    public Sound getFailSound() {
        return failSound;
    }

    private Assets() {

        // common
        headLamp = new Texture("common/headLamp.png");
        buttonUp = new Texture("common/buttonUp.png");
        buttonDown = new Texture("common/buttonDown.png");
        share = new Texture("common/share.png");
        moreGames = new Texture("common/moreGames.png");
        leaderboard = new Texture("common/leaderboard.png");
        award = new Texture("common/award.png");
        time = new Texture("common/time.png");
        emptyRadian = new Texture("common/emptyRadian.png");
        score = new Texture("common/score.png");
        help = new Texture("common/help.png");
        dialogBack = new Texture("common/dialogBack.png");
        dlgButtonUp = new Texture("common/dlgButtonUp.png");
        dlgButtonDown = new Texture("common/dlgButtonDown.png");
        lamp = new Texture("common/lamp.png");
        back = new Texture("common/back.png");
        refresh = new Texture("common/refresh.png");
        skip = new Texture("common/skip.png");
        hint = new Texture("common/hint.png");

        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.flip = false; // texts are not flipped
        parameter.characters = CHARACTERS;
        // All four fonts are rasterised at 128 pixels; their display size comes only from the
        // scale each getter sets.
        parameter.size = 128;
        parameter.magFilter = Texture.TextureFilter.Linear; // enable bilinear filtering
        parameter.minFilter = Texture.TextureFilter.Linear;
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("common/ariblk.ttf"));
        // Each generateFont call makes a separate BitmapFont with its own data, so the getters'
        // scales do not affect each other.
        font128div56 = generator.generateFont(parameter);
        font128div32 = generator.generateFont(parameter);
        font128div80 = generator.generateFont(parameter);
        font128div100 = generator.generateFont(parameter);
        // The generator is only needed while rasterising; the fonts it produced stay usable and
        // are disposed in dispose.
        generator.dispose();
    }

    /**
     * Frees every texture, sound and font; the null checks skip any field that holds no resource.
     */
    private void dispose() {
        if (headLamp != null) headLamp.dispose();
        if (buttonUp != null) buttonUp.dispose();
        if (buttonDown != null) buttonDown.dispose();
        if (share != null) share.dispose();
        if (moreGames != null) moreGames.dispose();
        if (leaderboard != null) leaderboard.dispose();
        if (award != null) award.dispose();
        if (time != null) time.dispose();
        if (emptyRadian != null) emptyRadian.dispose();
        if (score != null) score.dispose();
        if (help != null) help.dispose();
        if (dialogBack != null) dialogBack.dispose();
        if (dlgButtonUp != null) dlgButtonUp.dispose();
        if (dlgButtonDown != null) dlgButtonDown.dispose();
        if (lamp != null) lamp.dispose();
        if (back != null) back.dispose();
        if (refresh != null) refresh.dispose();
        if (skip != null) skip.dispose();
        if (hint != null) hint.dispose();

        if (tickSound != null) tickSound.dispose();
        if (emptySound != null) emptySound.dispose();
        if (tictacSound != null) tictacSound.dispose();
        if (awardSound != null) awardSound.dispose();
        if (failSound != null) failSound.dispose();

        if (font128div56 != null) font128div56.dispose();
        if (font128div32 != null) font128div32.dispose();
        if (font128div80 != null) font128div80.dispose();
        if (font128div100 != null) font128div100.dispose();
    }

}
