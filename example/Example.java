/*
 * Configures the logging facade from a Properties policy, writes entries at several levels, then
 * loads a message bundle for category EX and logs and prints an exception whose message comes from
 * it. startLogging must come before any log call and endLogging last, and the dictionary is loaded
 * before the exception is built.
 */
import com.lordara.exception.LORDARAException;
import com.lordara.i18n.MessageDictionary;
import com.lordara.log.Logger;

import java.util.Properties;

/**
 * Logs to a daily file under target/ and prints a localized exception message.
 */
public class Example
{
	public static void main(String[] args) throws Exception
	{
		Properties policy = new Properties();
		policy.setProperty("LOG_CLASS", "com.lordara.log.FileLogger");
		policy.setProperty("LOG_FILE", "target/example");
		policy.setProperty("LOG_TERM", "DAY");
		policy.setProperty("LOG_DEFAULT", "INFO");
		Logger.startLogging(policy);

		Example me = new Example();
		// DEBUG ranks below the INFO default, so this entry is dropped.
		Logger.debug(me, "not written: below INFO");
		Logger.info(me, "example started");
		Logger.warn(me, "stock is low");

		MessageDictionary.load("example_msg", "EX");
		LORDARAException e = new LORDARAException("EX", 1, "A-17", "Kim");
		Logger.error(me, "shipping failed", e);
		System.out.println(e.getMessage());

		Logger.endLogging();
	}
}
