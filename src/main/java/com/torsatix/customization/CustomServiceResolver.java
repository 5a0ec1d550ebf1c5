/*
 * Holds one process-wide ICustomService, set by initialize, and hands it out. Until a non-null
 * service is set, getService returns a do-nothing fallback.
 */
package com.torsatix.customization;

public class CustomServiceResolver {

	private static ICustomService service = null;
    private static ICustomService serviceNullImpl = null;
    
    /**
     * Initialize reference to ICustomService implementation.
     */
    public static final void initialize (ICustomService concreteService) {
        service = concreteService;
    }

    /**
     * Return reference to ICustomService implementation.
     */
    public static ICustomService getService () {
        // The fallback is built once on first need and then reused, and it gives way as soon as a
        // real service is set.
        return service != null
        		? service
        		: serviceNullImpl == null
        				? serviceNullImpl = new CustomServiceNullImpl()
        				: serviceNullImpl;
   }
}
