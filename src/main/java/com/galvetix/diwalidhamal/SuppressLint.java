package com.galvetix.diwalidhamal;

/**
 * No retention is declared, so this defaults to class-file retention.
 */
public @interface SuppressLint {
	String value();
}
