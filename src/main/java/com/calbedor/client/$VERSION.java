/*
 * Package-private final class whose only member is an empty nested class.
 */
package com.calbedor.client;

final class $VERSION
{
	static final class JAR3300$BEAN3300$API4210
	{
	}

}
