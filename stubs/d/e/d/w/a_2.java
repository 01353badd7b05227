// Stand-in for remote config's setConfigSettings work: stores the minimum fetch interval.
package d.e.d.w;

import java.util.concurrent.Callable;

public class a_2 implements Callable<Void> {
    private final j_2 config;
    private final k_2 settings;

    public a_2(j_2 config, k_2 settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.f.g.a.putLong("minimum_fetch_interval_in_seconds", settings.a);
        return null;
    }
}
