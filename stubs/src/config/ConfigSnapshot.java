// Stand-in for Remote Config's fetched-config container (the value a fetch task completes with).
package config;

public class ConfigSnapshot {}
