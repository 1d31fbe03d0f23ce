package com.talretix.preparationtools.utils;

/**
 * 文件类型 DOC doc docx MP3,WMA,WAV EXCEL xlsx,xls PPT ppt,xls
 */

public class TypeJude {

    private String doc = "doc,docx";

    /**
     * The separators here are full-width commas, unlike the other fields, so splitting on ","
     * yields one token.
     */
    private String mp3 = "MP3\uff0cWMA\uff0cWAV";

    private String excel = "xlsx,xls";

    private String ppt = "ppt,xls";

}
