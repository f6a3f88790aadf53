/*
 * Console logging and string joining; arrayJoin appends the glue after every element and then
 * trims the last one, so {"a","b"} with "," gives "a,b".
 */
package norreRix.shared;

public class Utils {

	public static void logInfo(String info) {
		System.out.println("[norreRix] INFO: " + info);
	}

	public static void logDebug(String info) {
	}
	
	public static String arrayJoin(String[] input, String glue) {
        if (input.length == 1) {
            return input [0];
        }
        StringBuffer output = new StringBuffer();
        for (String substr : input) {
        	output.append(substr).append(glue);
        }
        output.setLength(output.length() - glue.length());
        return output.toString();
    }
}
