package com.evvolin.usarec.asvab;

public final class BuildConfig {
	public static final boolean DEBUG = false;

	public static final String APPLICATION_ID = "com.evvolin.usarec.asvab";

	public static final String BUILD_TYPE = "release";

	public static final String VERSION_NAME = "1.1.2.354229";

	public static final int VERSION_CODE = 354229;
}
