/*
 * Class annotation kept at runtime, which the dispatcher and the help listing read by reflection
 * to get each subcommand's text, permission suffix and aliases.
 */
package synoLor.brainsynder.Commands;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.TYPE)
public @interface CommandData {

    String description();

    String usage();

    /**
     * Suffix only; the dispatcher puts "CommandNpc." in front of it.
     */
    String permission();

    /**
     * Compared case-sensitively with the first argument.
     */
    String[] aliases();

}
