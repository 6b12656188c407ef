// Stand-in.
package com.mojang.brigadier;

import java.util.HashMap;

import com.mojang.brigadier.builder.*;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(ArgumentBuilder<S> command) { root.then(command); }
    /**
     * Throws IllegalArgumentException where Brigadier throws CommandSyntaxException.
     */
    public int execute(String input, S source) { return root.execute(input.trim().split(" +"), 0, source, new HashMap<>()); }
}
