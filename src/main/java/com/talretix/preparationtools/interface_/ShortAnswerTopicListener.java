/*
 * Nearly every method takes the question's position; toPlayVoice takes a file path instead.
 */
package com.talretix.preparationtools.interface_;

import android.view.MotionEvent;
import android.view.View;

/** What the user does on one question of a paper view, by the question's position. */
public interface ShortAnswerTopicListener {
    void answerText(String text, int position);

    void correctionText(String text, int position);

    /**
     * score is a boxed Float, so null can be passed.
     */
    void correctionScrore(Float score, int position);

    /**
     * Two ways to add a picture to the question at position.
     */
    void takePhoto(int position);

    void choicePicFromPhone(int position);

    void toPlayVoice(String path);

    void delZuoDaYuYin(int position);

    void delPiYueYuYin(int position);

    void shenYuShangChuangTuPian(int position);

    /** Touches on the voice button; the result tells whether the rest of the gesture is wanted. */
    boolean onTouch(View v, MotionEvent event, int position);
}
