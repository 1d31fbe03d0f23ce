/*
 * Pairs a local file with the form field name it is sent under. Four static builders make those
 * names by joining the question id, an optional sub-question position and a running index with an
 * "image" or "voice" marker. id, file and fileName are each set on their own, and nothing here
 * keeps fileName in step with id.
 */
package com.talretix.preparationtools.entity;

import java.io.File;

/**
 * One answer file (picture or recording) to upload with a paper's answers. fileName is the form
 * field it goes under; it names the question, so the server can match the file to it.
 */
public class UploadFileInfo {
    private String id;
    private File file;
    private String fileName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Field name of the index-th picture of question id, e.g. "q1_image_2".
     */
    public static String generateImageFileName(String id, int index) {
        return id + "_image_" + index;
    }

    /**
     * Field name of the index-th picture of sub-question subPosition of question id, e.g.
     * "q1_3_image_2".
     */
    public static String generateImageFileNameTwo(String id, int subPosition, int index) {
        // Integers are appended in plain decimal with no padding, so id "q1", subPosition 3 and
        // index 10 give "q1_3_image_10".
        return id + "_" + subPosition + "_image_" + index;
    }

    /**
     * Field name of the index-th recording of question id, e.g. "q1_voice_1".
     */
    public static String generateVoiceFileName(String id, int index) {
        return id + "_voice_" + index;
    }

    /**
     * Field name of the index-th recording of sub-question subPosition of question id.
     */
    public static String generateVoiceFileNameTwo(String id, int subPosition, int index) {
        // For example, id "q1", subPosition 3 and index 1 give "q1_3_voice_1", which matches the
        // image form with "voice" in place of "image".
        return id + "_" + subPosition + "_voice_" + index;
    }
}
