/*
 * A main method that passes this class to the inherited BenchLauncher.run.
 */
package com.cyrifen.logodesign.run;

import cn.edu.vellelor.utils.run.BenchLauncher;

/**
 * Starts the app: the splash, then each screen that it opens (see BenchLauncher).
 * Not named *Test, so Surefire skips it; the README gives the command.
 */
public class AppLauncher extends BenchLauncher {

    public static void main(String[] args) {
        run(AppLauncher.class);
    }
}
