// Stand-in for Firebase's platforminfo LibraryVersion (Firebase is not served): only its class is named.
package libraryinfo;

public class LibraryVersion {
}
