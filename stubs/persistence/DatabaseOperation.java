// Stand-in for the transport SDK's database operation: work done with an open database.
package persistence;

public interface DatabaseOperation {
    Object apply(Object database);
}
