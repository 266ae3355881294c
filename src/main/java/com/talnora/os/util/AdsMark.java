/*
 * EfunADSID and EfunPlatformID key their maps by toString(), which here gives the name "Google".
 */
package com.talnora.os.util;

/**
 * The ad-channel marks; a mark's name is that channel's ad id.
 */
public enum AdsMark {
	Google
}
