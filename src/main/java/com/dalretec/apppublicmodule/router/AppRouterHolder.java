package com.dalretec.apppublicmodule.router;

/**
 * Holds the app module's {@link AppRouter}; null until the app registers it.
 */
public class AppRouterHolder {

    private static AppRouter router;

    /**
     * A later call replaces the registered router.
     */
    public static void setRouter(AppRouter appRouter) {
        router = appRouter;
    }

    /**
     * Returns null before setRouter has run.
     */
    public static AppRouter getRouter() {
        return router;
    }
}
