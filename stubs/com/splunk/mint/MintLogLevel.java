// Stand-in for Splunk MINT (com.splunk.mint:mint), which no registry serves.
package com.splunk.mint;

public enum MintLogLevel {
    Verbose, Debug, Info, Warning, Error
}
