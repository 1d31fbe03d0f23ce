/*
 * Declares callbacks for switching the answer-sheet display and clearing the paper.
 */
package com.talretix.preparationtools.activity;

/**
 * 答题卡切换
 */
interface SwitchModeForPaper {
    void switcherMode(boolean isShow);
    void hindAnswer();
    void clearPaper(int tag);
}
