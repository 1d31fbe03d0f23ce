/*
 * Stand-in for the Hyphenate chat SDK's EMImageMessageBody: the content of an image message,
 * the local image file. The app only tells it apart from other bodies.
 */
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMMessageBody {

    private final String localUrl;

    public EMImageMessageBody(File imageFile) {
        this.localUrl = imageFile.getAbsolutePath();
    }

    @Override
    public String toString() {
        return "image:" + localUrl;
    }
}
