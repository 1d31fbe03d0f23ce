/*
 * Stand-in for the Hyphenate chat SDK's EMMessageBody: the base of a message's content (text,
 * image...). No registry serves the SDK.
 */
package com.hyphenate.chat;

import java.io.Serializable;

public abstract class EMMessageBody implements Serializable {
}
