// Stand-in.
package net.fabricmc.fabric.api.event;

import java.util.*;
import java.util.function.Function;

import net.minecraft.world.InteractionResult;

public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    public Event(Function<List<T>, T> invokerFactory) { invoker = invokerFactory.apply(listeners); }
    public void register(T listener) { listeners.add(listener); }
    public T invoker() { return invoker; }

    /**
     * Not in Fabric's Event; it returns the first non-PASS result.
     */
    public static <T> InteractionResult firstNonPass(List<T> listeners, Function<T, InteractionResult> call) {
        return listeners.stream().map(call).filter(r -> r != InteractionResult.PASS).findFirst().orElse(InteractionResult.PASS);
    }
}
