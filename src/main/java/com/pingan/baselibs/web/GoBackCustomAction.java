package com.pingan.baselibs.web;

import java.io.Serializable;

/**
 * What a web page asks to be done when the user leaves it; travels to the browser screen as an
 * Intent extra.
 */
public interface GoBackCustomAction extends Serializable {
}
