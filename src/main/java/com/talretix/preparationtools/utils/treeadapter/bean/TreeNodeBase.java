package com.talretix.preparationtools.utils.treeadapter.bean;

import java.io.Serializable;

/**
 * Base of the entities that can sit in a tree list (catalogue entries and their attachments).
 * Serializable, so the subclasses' stored form carries it too.
 */
public class TreeNodeBase implements Serializable {
}
