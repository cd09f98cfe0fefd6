// Stand-in for the measurement SDK's internal value supplier interface (not served by the registry).
package y6;

public interface m2_2 {
    Object zza();
}
