package com.talretix.preparationtools.interface_;

/** Marks a host that shows the pictures of an answer; the answer fragments look for it on attach. */
public interface IShowPictrue {
}
