// Stand-in for the GDT ad SDK: no network, no server.
package com.qq.e.ads.banner;

public enum ADSize {
	BANNER
}
