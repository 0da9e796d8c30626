/*
 * Represents a problem post made on the device before upload. Each of the three factories fills
 * content, a content type code, user type 49 and the caller's post id, and marks the post as not
 * synchronized. setSynchronized and setRemoteURI record upload state, and removable stays true
 * only while the post is not synchronized.
 */
package me.garsavio.Common.Data;

public class LocalProblemPost extends ProblemPost
{
    /**
     * Supplied by the caller through the factories or setPostId; nothing here makes it unique.
     */
    private int postId;
    private String remoteURI;
    private boolean isSynchronized;

    public static LocalProblemPost LocalProblemAudioPost(String content, String localURI, int postId)
    {
        LocalProblemPost post = new LocalProblemPost();
        // The content type codes 119, 67 and 49 are passed on to ProblemPost as given by each
        // factory.
        post.setContentType(119);
        post.setContent(content);
        post.setMediaURI(localURI);
        post.setUserType(49);
        post.setPostId(postId);
        post.setSynchronized(false);
        return post;
    }

    public static LocalProblemPost LocalProblemImagePost(String content, String localURI, int postId)
    {
        LocalProblemPost post = new LocalProblemPost();
        post.setContentType(67);
        post.setContent(content);
        post.setMediaURI(localURI);
        post.setUserType(49);
        post.setPostId(postId);
        post.setSynchronized(false);
        return post;
    }

    /**
     * Text posts set no media URI, unlike the audio and image factories.
     */
    public static LocalProblemPost LocaltProblemTextPost(String content, int postId)
    {
        LocalProblemPost post = new LocalProblemPost();
        post.setContentType(49);
        post.setContent(content);
        post.setUserType(49);
        post.setPostId(postId);
        post.setSynchronized(false);
        return post;
    }

    public int getPostId()
    {
        return postId;
    }

    public String getRemoteURI()
    {
        return remoteURI;
    }

    /**
     * Returns false whatever remoteURI holds.
     */
    public boolean isMediaRemote()
    {
        return false;
    }

    public boolean isSynchronized()
    {
        return isSynchronized;
    }

    public boolean removable()
    {
        return (!isSynchronized);
    }

    public void setPostId(int postId)
    {
        this.postId = postId;
    }

    public void setRemoteURI(String remoteURI)
    {
        this.remoteURI = remoteURI;
    }

    public void setSynchronized(boolean isSynchronized)
    {
        this.isSynchronized = isSynchronized;
    }
}
