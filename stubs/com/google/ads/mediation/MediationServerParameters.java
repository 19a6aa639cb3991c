// Stand-in for the older Google AdMob Ads SDK (com.google.ads.mediation): the server-side settings of
// a mediation adapter, one @Parameter field each.
package com.google.ads.mediation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public abstract class MediationServerParameters {
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.FIELD)
	public @interface Parameter {
		String name();

		boolean required() default true;
	}
}
