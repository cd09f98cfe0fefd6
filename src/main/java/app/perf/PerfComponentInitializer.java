package app.perf;

import app.components.ComponentRegistry;
import app.perf.log.PerfLogger;
import app.startup.StartupNotifier;

/**
 * Startup listener whose only job is to make sure the performance component exists once startup
 * notifies.
 */
public final class PerfComponentInitializer implements StartupNotifier.Listener {
    @Override
    public final void onNotify() {
        // Reading this static field forces FirebasePerfComponent's class initialization before the
        // registry lookup below.
        PerfLogger perfLogger = FirebasePerfComponent.logger;
        // Resolving the component from the registry is what gets it created.
        FirebasePerfComponent component = ComponentRegistry.getInstance().get(FirebasePerfComponent.class);
    }
}
