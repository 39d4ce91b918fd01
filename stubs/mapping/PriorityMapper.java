// Stand-in for the transport SDK's priority mapping: the int a priority is stored as.
package mapping;

import transport.Priority;

public final class PriorityMapper {
    private PriorityMapper() {}

    public static int toInt(Priority priority) {
        switch (priority) {
            case VERY_LOW:
                return 1;
            case HIGHEST:
                return 2;
            default:
                return 0;
        }
    }
}
