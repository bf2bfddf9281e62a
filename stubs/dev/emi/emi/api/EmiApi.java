// Stand-in for EMI's EmiApi: the index is the host's.
package dev.emi.emi.api;

import java.util.List;

import dev.emi.emi.api.stack.EmiStack;

public final class EmiApi {
    public static List<EmiStack> getIndexStacks() { return host.Plugins.EMI_INDEX; }

    private EmiApi() {}
}
