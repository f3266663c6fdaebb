package com.lordara.log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

/**
 * Simple Logger.<br>
 * This Logger prints logs into the PrintStream or PrintWriter. <br>
 * You can extend this class and set a new log stream; to do that use
 * <code>setPrintStream</code> or <code>setPrintWriter</code> method. <br>
 */
public class SimpleLogger implements LogPolicy {

    /**
     * Shared instance built when the class loads: it has no policy and writes to System.err.
     */
    protected static SimpleLogger defaultLogger = new SimpleLogger();
    protected PrintWriter         log;
    protected Properties          setup;
    /**
     * With no policy, the default threshold DEBUG lets every non-negative severity through.
     */
    protected int                 severity      = Logger.DEBUG;
    protected SimpleDateFormat    dateFormatter = null;
    protected String              footer;
    protected LogPolicy           policy;


    /**
     * Construct SimpleLogger with null LogPolicy.
     */
    protected SimpleLogger() {
        this(null);
    }


    /**
     * Construct SimpleLogger with LogPolicy
     * 
     * @param policy
     *            log policy
     */
    public SimpleLogger(LogPolicy policy) {
        setPolicy(policy);
    }


    /**
     * Set LogPolicy into SimpleLogger
     * 
     * @param policy
     *            log policy
     */
    public void setPolicy(LogPolicy policy) {
        this.policy = policy;
        recognizePolicy();
        // Every call replaces the log stream with a fresh writer on System.err, so a writer set
        // earlier is dropped. setLogPolicy changes the policy but keeps the stream.
        setPrintStream(System.err);
    }


    /**
     * recognize what kind of policy this logger has
     */
    protected void recognizePolicy() {
        if (policy == null) {
            // This runs from the constructor, so a subclass override of getLoggerDateFormat runs
            // before that subclass's own fields are initialized.
            dateFormatter = new SimpleDateFormat(getLoggerDateFormat());
        } else {
            dateFormatter = new SimpleDateFormat(policy.getLoggerDateFormat());
        }
    }


    /**
     * set LogPolicy with LogPolicy of SimpleLogger
     * 
     * @param policy
     *            log policy
     */
    protected void setLogPolicy(LogPolicy policy) throws LoggerException {
        this.policy = policy;
        recognizePolicy();
    }


    /**
     * Returns the date format pattern of this logger
     */
    public String getLoggerDateFormat() {
        // Uses a 12-hour clock, with the am/pm marker placed before the time. The marker text
        // follows the default locale.
        return "yyyy-MM-dd a hh:mm:ss";
    }


    /**
     * Returns log class name
     */
    public String getLogClass() {
        return this.getClass().getName();
    }


    /**
     * set PrintStream with OutputStream
     * 
     * @param out
     *            output stream
     */
    protected void setPrintStream(OutputStream out) {
        // The writer has no autoflush, so output appears only when closeLogStream flushes it after
        // each entry.
        setPrintWriter(new PrintWriter(out));
    }


    /**
     * set PrintWriter with Writer
     * 
     * @param out
     *            the Writer
     */
    protected void setPrintWriter(Writer out) {
        setPrintWriter(new PrintWriter(out));
    }


    /**
     * set PrintWriter
     * 
     * @param out
     *            the PrintWriter
     */
    protected void setPrintWriter(PrintWriter out) {
        this.log = out;
    }


    /**
     * set SimpleDateFormat of SimpleLogger
     * 
     * @param formatter the SimpleDateFormat want to replace
     */
    public void setSimpleDateFormat(SimpleDateFormat formatter) {
        dateFormatter = formatter;
    }


    /**
     * set severity
     * 
     * @param severity
     *            the severity
     */
    public void setSeverity(int severity) throws LoggerException {
        // Values above FATAL are rejected. Negative values are not checked.
        if (severity > Logger.FATAL) {
            throw new LoggerException("serverity must be less than ERROR");
        }
        this.severity = severity;
    }


    /**
     * Set Properties about SimpleLogger with properties
     * 
     * @param setup
     *            Properties
     */
    public void setProperteis(Properties setup) {
        this.setup = setup;
    }


    /**
     * Set Properties about SimpleLogger from the file
     * 
     * @param file
     *            properties file
     */
    public void setProperteis(File file) throws FileNotFoundException, LoggerException, IOException {
        // setup is emptied before the checks, so a missing or unreadable file leaves an empty
        // property set rather than the previous one.
        setup = new Properties();
        if (!file.exists())
            throw new FileNotFoundException(file.getName() + " is not exists. ");
        if (!file.canRead())
            throw new LoggerException("File Permissiton Exception");
        FileInputStream in = new FileInputStream(file);
        try {
            setup.load(in);
        } finally {
            // The stream is closed even when load fails.
            in.close();
        }
    }


    /**
     * log function of SimpleLogger
     * 
     * @param obj
     *            object for log or class name about logging class.
     * @param message
     *            logging message.
     * @param severity
     *            severity of a log message.
     */
    public boolean log(Object obj, String message, int severity) {
        return println(obj, null, message, severity);
    }


    /**
     * The log function with Exception.
     * If the exception isn't null, its stack trace is printed.
     * 
     * @param obj
     *            object for log or class name about logging class.
     * @param e
     *            exception for printStackTrace function.
     * @param message
     *            logging message.
     * @param severity
     *            severity of a log message.
     */
    public boolean log(Object obj, Exception e, String message, int severity) {
        return println(obj, e, message, severity);
    }


    /**
     * If there is policy, check the severity of msg with policy If there isn't
     * policy, check the severity of msg with severity of SimpleLogger
     * 
     * @param obj
     *            object for log or class name about logging class.
     * @param severity
     *            severity of a log message.
     * @return true if it can be logging,otherwise, false.
     */
    public boolean isLegal(Object obj, int severity) throws LoggerException {
        // A policy, when present, decides alone and this logger's own threshold is ignored.
        // Without one, a threshold of 2 passes severities 2, 3 and 4 and drops 0 and 1.
        if (policy != null)
            return policy.isLegal(obj, severity);
        else if (this.severity <= severity)
            return true;
        else
            return false;

    }


    /**
     * println function of SimpleLogger
     * 
     * @param obj
     *            object for log or class name about logging class.
     * @param ext
     *            exception to print, or null.
     * @param message
     *            logging message.
     * @param severity
     *            severity of a log message.
     */
    protected boolean println(Object obj, Exception ext, String message, int severity) {
        // If the policy throws, legal stays false, so the message is dropped and only a notice
        // goes to System.err.
        boolean legal = false;
        try {
            legal = isLegal(obj, severity);
        } catch (LoggerException e) {
            System.err.println("[FATL] Logger did't decide policy");
            System.err.println(e.getMessage());
        }
        if (legal) {
            try {
                // Subclasses may supply a different writer per entry. On failure the logger falls
                // back to System.err, and that writer stays in place for later calls.
                log = getLogStream();
            } catch (LoggerException e) {
                setPrintStream(System.err);
            }


            // getHeader sets the footer field and getFooter reads it in the same statement, so
            // both run under this lock. Left-to-right evaluation makes the header run first.
            synchronized (log) {
                try {
                    // A given exception replaces obj, so no class name is printed and the stack
                    // trace becomes the footer.
                    if (ext != null)
                        obj = ext;
                    log.println(getHeader(severity, obj) + message + getFooter());
                } catch (LoggerException e) {
                    // Reached only when the severity has no name. The original message is not
                    // printed, and this re-entry takes the same lock again, which Java allows.
                    println(this, e, "SimpleLoggerException", Logger.FATAL);
                }
            }
            // Flushes after every entry. True is returned even when the header failed.
            closeLogStream();
            return true;
        } else {
            return false;
        }
    }


    /**
     * start logging
     */
    protected void startLogging() {
    }


    /**
     * get log stream
     * 
     * @return the current log stream
     */
    protected PrintWriter getLogStream() throws LoggerException {
        return log;
    }


    /**
     * Flushes the log stream.
     */
    protected void closeLogStream() {
        log.flush();
    }


    /**
     * get header composed of Any date and it's Severity.
     * 
     * @param severity
     *            severity of a log message.
     * @return return message header composed of Date and Severity of the log
     *         message.
     * @see com.lordara.log.Logger#SEVERITY
     */
    protected String getHeader(int severity, Object obj) throws LoggerException {
        // Layout: "<date> [<severity>] ", followed by the class name and a space when obj is a
        // non-null, non-Throwable object.
        String ret = getFormattingDate() + " " + "[" + getSeverityStr(severity) + "] ";
        // The footer is reset on every call, so a stack trace from an earlier entry never trails a
        // later one.
        if (obj instanceof Throwable) {
            setFooter(obj);
        } else {
            if (obj != null) {
                setFooter();
                ret += getClassName(obj) + " ";
            } else
                setFooter();
        }
        return ret;
    }


    /**
     * if there is a exception, set footer.
     */
    protected void setFooter(Object obj) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        Throwable ext = (Throwable) obj;
        pw.flush();
        ext.printStackTrace(pw);
        // A leading newline starts the trace on its own line, and "--" marks where it ends.
        footer = "\n" + sw.toString() + "--";

    }


    /**
     * set blank string in footer
     */
    protected void setFooter() {
        footer = "";
    }


    /**
     * get footer
     */
    protected String getFooter() {
        return footer;
    }


    /**
     * get the current date formatted with the date formatter of this logger
     * 
     * @return formatted Date
     */
    protected String getFormattingDate() {
        return getFormattingDate(dateFormatter);
    }


    /**
     * get formatting date
     * 
     * @param formatter
     *            the date formatter
     * @return formatted Date
     */
    protected String getFormattingDate(SimpleDateFormat formatter) {
        return formatter.format(new Date());

    }


    /**
     * get class name in SimpleLogger if you give Object, it can get class name
     * of it.
     * 
     * @param obj
     *            Object
     * @return class name of Object
     */
    public String getClassName(Object obj) {
        // A Class argument logs the name it stands for, not "java.lang.Class". A null obj here
        // throws NullPointerException.
        if (obj instanceof Class)
            return ((Class) obj).getName();
        else
            return obj.getClass().getName();
    }


    /**
     * get severity string of number
     * 
     * @param severity
     *            int severity you want
     * @return severity's string
     * @throws LoggerException if there is no such severity.
     */
    public static String getSeverityStr(int severity) throws LoggerException {
        // A negative value is not caught here and ends in ArrayIndexOutOfBoundsException instead
        // of LoggerException.
        if (severity >= Logger.SEVERITY.length)
            throw new LoggerException(severity + " is not recognized. ");
        return Logger.SEVERITY[severity];
    }


    /**
     * get integer severity
     * 
     * @param str
     *            severity string
     * @return integer severity
     */
    public static int getIntSeverity(String str) throws LoggerException {
        int i;
        if (str == null) {
            throw new LoggerException("getIntSeverity variable is null");
        }
        // Only the input is upper-cased, using the default locale. A match needs the table entry
        // to be upper case already. The index returned is the inverse of getSeverityStr.
        for (i = 0; i < Logger.SEVERITY.length; i++) {
            str = str.toUpperCase();
            if (Logger.SEVERITY[i].equals(str))
                break;
        }
        if (i >= Logger.SEVERITY.length)
            throw new LoggerException(str + " is not recognized.");
        return i;
    }


    /**
     * print System Information.
     */
    public void printSystemInfo() {
        try {
            // Written outside the lock used by println, so these lines can interleave with entries
            // from other threads.
            log = getLogStream();
        } catch (LoggerException e) {
            setPrintStream(System.err);
        }

        log.println("-----------------------------------------------");
        log.println("Java version : " + System.getProperty("java.version") + " ");
        log.println("Java vendor : " + System.getProperty("java.vendor"));
        log.println("Java home : " + System.getProperty("java.home") + " ");
        log.println("OS name : " + System.getProperty("os.name") + " ");
        log.println("OS version : " + System.getProperty("os.version"));
        log.println("VM name : " + System.getProperty("java.vm.name") + " ");
        log.println("VM vendor : " + System.getProperty("java.vm.vendor") + " ");
        log.println("VM version : " + System.getProperty("java.vm.version"));
        log.println("-----------------------------------------------");
        log.println();
        closeLogStream();
    }
}
