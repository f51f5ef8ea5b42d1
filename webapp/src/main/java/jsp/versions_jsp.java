/*
 * Serves an HTML page that lists the available versions under a localized heading. It builds a
 * VersionsStepRequest from the injector alone, with no request data. The three header values are
 * first rendered by fmt:message tags into temporary body buffers, captured as strings, and then
 * URL-encoded into the header include. As in the single-book page, the session's language sets the
 * JSTL locale, setBundle makes HtmlBundle the default, and the pooled tag handlers live from
 * _jspInit to _jspDestroy; any tag that returns SKIP_PAGE ends the response early.
 */
package jsp;

import com.google.inject.Injector;

import javax.servlet.ServletException;

import org.apache.jasper.runtime.JspRuntimeLibrary;

public final class versions_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Tag handler pools shared by the inline header captures and the helper methods; the message
   * pool serves all five message tags.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_setBundle_basename_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_fmt_message_key_nobody;

  private javax.el.ExpressionFactory _el_expressionfactory;
  private org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Runs once before any request, so the pools exist before _jspService borrows from them.
   */
  public void _jspInit() {
    _jspx_tagPool_fmt_setBundle_basename_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_fmt_message_key_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
    _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
  }

  public void _jspDestroy() {
    _jspx_tagPool_fmt_setBundle_basename_nobody.release();
    _jspx_tagPool_fmt_message_key_nobody.release();
  }

  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    javax.servlet.http.HttpSession session = null;
    javax.servlet.jsp.JspWriter out = null;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext pageContext = null;

    try {
      response.setContentType("text/html; charset=UTF-8");

      // Requests a session and a buffered writer of the default size with auto-flush, so output
      // not yet flushed can be cleared on error.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, org.apache.jasper.Constants.DEFAULT_BUFFER_SIZE, true);
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // A missing injector attribute yields null, and the next call then throws, which the catch
      // block handles.
      Injector injector = (Injector) pageContext.getServletContext().getAttribute(Injector.class.getName());
      com.tyndalehouse.step.core.models.ClientSession clientSession = injector
              .getInstance(com.tyndalehouse.step.core.models.ClientSession.class);
      java.util.Locale locale = clientSession.getLocale();
      // Only the language code is stored, e.g. "de" for a German-in-Austria locale; this must come
      // before setBundle, which resolves the bundle against the locale in force when it runs.
      javax.servlet.jsp.jstl.core.Config.set(session, "javax.servlet.jsp.jstl.fmt.locale", locale.getLanguage());

      // Built from the injector alone, so the listed versions do not depend on any request
      // parameter.
      final com.tyndalehouse.step.jsp.VersionsStepRequest stepRequest = new com.tyndalehouse.step.jsp.VersionsStepRequest(injector);

      // Makes HtmlBundle the default bundle for every fmt:message tag that follows, including the
      // three header captures.
      if (_jspx_meth_fmt_setBundle_0(pageContext))
        return;

      request.setCharacterEncoding("utf-8");

      // header parameters are rendered into body contents from message tags
      org.apache.taglibs.standard.tag.rt.fmt.MessageTag messageTag;
      javax.servlet.jsp.tagext.BodyContent bodyContent;
      // pushBody swaps the page's writer for a fresh BodyContent, so the message tag below writes
      // into that buffer instead of the response, and getString then returns just that text.
      bodyContent = pageContext.pushBody();
      messageTag = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody
              .get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
      messageTag.setPageContext(pageContext);
      messageTag.setParent(null);
      messageTag.setKey("available_versions_in_step");
      messageTag.doStartTag();
      // On SKIP_PAGE the handler is returned to the pool before the page stops, as on the normal
      // path.
      if (messageTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_fmt_message_key_nobody.reuse(messageTag);
        return;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(messageTag);
      String printableTitle = bodyContent.getString();

      // popBody restores the previous writer; out must be reassigned, or the later writes would
      // keep going to the body buffer.
      out = pageContext.popBody();

      // Same capture sequence, this time for the description text.
      bodyContent = pageContext.pushBody();
      messageTag = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody
              .get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
      messageTag.setPageContext(pageContext);
      messageTag.setParent(null);
      messageTag.setKey("all_available_versions");
      messageTag.doStartTag();
      if (messageTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_fmt_message_key_nobody.reuse(messageTag);
        return;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(messageTag);
      String printableDesc = bodyContent.getString();

      out = pageContext.popBody();

      // Same capture sequence again, this time for the keywords text.
      bodyContent = pageContext.pushBody();
      messageTag = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody
              .get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
      messageTag.setPageContext(pageContext);
      messageTag.setParent(null);
      messageTag.setKey("esv_kjv_asv_greek_hebrew");
      messageTag.doStartTag();
      if (messageTag.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        _jspx_tagPool_fmt_message_key_nobody.reuse(messageTag);
        return;
      }
      _jspx_tagPool_fmt_message_key_nobody.reuse(messageTag);
      String keywords = bodyContent.getString();

      out = pageContext.popBody();

      // The three captured texts become the header's title, description and keywords values,
      // URL-encoded as UTF-8.
      JspRuntimeLibrary.include(request, response, new StringBuilder("jsps/header.jsp?").append(JspRuntimeLibrary.URLEncode("title", request.getCharacterEncoding())).append("=").append(JspRuntimeLibrary.URLEncode(printableTitle, request.getCharacterEncoding())).append("&").append(JspRuntimeLibrary.URLEncode("description", request.getCharacterEncoding())).append("=").append(JspRuntimeLibrary.URLEncode(printableDesc, request.getCharacterEncoding())).append("&").append(JspRuntimeLibrary.URLEncode("keywords", request.getCharacterEncoding())).append("=").append(JspRuntimeLibrary.URLEncode(keywords, request.getCharacterEncoding())).toString(), out, false);

      // The include leaves out unflushed; the heading and subtitle text below come from the two
      // remaining message helpers and are written to the restored writer.
      out.write("<h2>");
      if (_jspx_meth_fmt_message_3(pageContext))
        return;
      out.write("</h2>\r\n");
      out.write("    <span style=\"font-size: 12px\">");
      if (_jspx_meth_fmt_message_4(pageContext))
        return;
      out.write("</span>\r\n");
      out.write("    <p></p>\r\n\t<span id=\"bookListContainer\">\r\n\t\t");
      // Prints the version list exactly as returned; a null value would appear as the text "null".
      out.print(stepRequest.getVersionList());
      out.write("<p></p>\r\n\t</span>\r\n\r\n");
      out.write("</body>\r\n");
        } catch (java.lang.Throwable t) {
          // SkipPageException ends the request quietly. Any other throwable first clears buffered
          // output that has not been flushed, then goes to handlePageException, or is wrapped in a
          // ServletException if no page context exists.
          if (!(t instanceof javax.servlet.jsp.SkipPageException)){
            out = _jspx_out;
            if (out != null && out.getBufferSize() != 0)
              try {
                out.clearBuffer();
              } catch (java.io.IOException e) {}
            if (pageContext != null) pageContext.handlePageException(t);
            else throw new ServletException(t);
          }
        } finally {
          // Runs on every path, including each early return, so the page context always goes back
          // to the factory.
          _jspxFactory.releasePageContext(pageContext);
        }
  }

  /**
   * Borrows a SetBundleTag, runs it with basename HtmlBundle and no parent, and returns it to the
   * pool on both paths; the result is true only when doEndTag asks to skip the page.
   */
  private boolean _jspx_meth_fmt_setBundle_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  fmt:setBundle
    org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag _jspx_th_fmt_setBundle_0 = (org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag) _jspx_tagPool_fmt_setBundle_basename_nobody
            .get(org.apache.taglibs.standard.tag.rt.fmt.SetBundleTag.class);
    _jspx_th_fmt_setBundle_0.setPageContext(_jspx_page_context);
    _jspx_th_fmt_setBundle_0.setParent(null);
    _jspx_th_fmt_setBundle_0.setBasename("HtmlBundle");
    _jspx_th_fmt_setBundle_0.doStartTag();
    if (_jspx_th_fmt_setBundle_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_setBundle_basename_nobody.reuse(_jspx_th_fmt_setBundle_0);
      return true;
    }
    _jspx_tagPool_fmt_setBundle_basename_nobody.reuse(_jspx_th_fmt_setBundle_0);
    return false;
  }

  /**
   * Writes the heading text for list_available_versions into the page's current writer, which is
   * out once the last popBody has run; a true result means stop.
   */
  private boolean _jspx_meth_fmt_message_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_3 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody
            .get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    _jspx_th_fmt_message_3.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_3.setParent(null);
    _jspx_th_fmt_message_3.setKey("list_available_versions");
    _jspx_th_fmt_message_3.doStartTag();
    if (_jspx_th_fmt_message_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_3);
      return true;
    }
    _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_3);
    return false;
  }

  /**
   * Writes the subtitle text for its key inside the small span, using the same borrow, run and
   * return pattern; a true result means the page must stop.
   */
  private boolean _jspx_meth_fmt_message_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  fmt:message
    org.apache.taglibs.standard.tag.rt.fmt.MessageTag _jspx_th_fmt_message_4 = (org.apache.taglibs.standard.tag.rt.fmt.MessageTag) _jspx_tagPool_fmt_message_key_nobody
            .get(org.apache.taglibs.standard.tag.rt.fmt.MessageTag.class);
    _jspx_th_fmt_message_4.setPageContext(_jspx_page_context);
    _jspx_th_fmt_message_4.setParent(null);
    _jspx_th_fmt_message_4.setKey("modules_from_crosswire");
    _jspx_th_fmt_message_4.doStartTag();
    if (_jspx_th_fmt_message_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
      _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_4);
      return true;
    }
    _jspx_tagPool_fmt_message_key_nobody.reuse(_jspx_th_fmt_message_4);
    return false;
  }
}
