/*
 * Prints to standard output the permission node, prefixed with CommandNpc., from the CommandData
 * annotation of each command in CMD_NPC_Main.commands.
 */
package synoLor.brainsynder.FileGenerator;

import synoLor.brainsynder.Commands.CMD_NPC_Main;
import synoLor.brainsynder.Commands.CommandBase;
import synoLor.brainsynder.Commands.CommandData;

public class PermissionsFile {
	public static void printPerms(){
		System.out.println("Command Permissions:");
		for(CommandBase base : CMD_NPC_Main.commands){
			// getAnnotation returns null for a class without CommandData, so each listed command
			// class needs the annotation.
			CommandData data = base.getClass().getAnnotation(CommandData.class);
			System.out.println("  - CommandNpc." + data.permission());
		}
	}
}
