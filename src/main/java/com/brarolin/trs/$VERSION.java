/*
 * Declares only an empty nested marker class with no fields or methods.
 */
package com.brarolin.trs;

final class $VERSION {

	/* 版本标记类 */
	static final class JAR3300$BEAN3300$API4210
	{}
}
