// Stand-in.
package com.mojang.brigadier.builder;

import java.util.*;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

public class ArgumentBuilder<S> {
    private final List<ArgumentBuilder<S>> arguments = new ArrayList<>();
    private final String name;
    private final IntegerArgumentType type;
    private Command<S> command;
    private Predicate<S> requirement = source -> true;

    public ArgumentBuilder(String name, IntegerArgumentType type) { this.name = name; this.type = type; }
    public ArgumentBuilder<S> then(ArgumentBuilder<S> argument) { arguments.add(argument); return this; }
    public ArgumentBuilder<S> executes(Command<S> command) { this.command = command; return this; }
    public ArgumentBuilder<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }

    /**
     * Brigadier's builders only build a tree for its dispatcher to parse; here the builder matches
     * words itself and takes the first child that fits, without backtracking.
     */
    public int execute(String[] words, int i, S source, Map<String, Object> parsed) {
        if (i == words.length && command != null) {
            return command.run(new CommandContext<>(source, parsed));
        }
        for (ArgumentBuilder<S> next : arguments) {
            if (i < words.length && next.requirement.test(source)
                    && (next.type == null ? next.name.equals(words[i]) : words[i].matches("-?\\d+"))) {
                parsed.put(next.name, next.type == null ? words[i] : Integer.valueOf(words[i]));
                return next.execute(words, i + 1, source, parsed);
            }
        }
        throw new IllegalArgumentException("Unknown or incomplete command");
    }
}
