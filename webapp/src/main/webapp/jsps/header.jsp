<%@ page contentType="text/html; charset=UTF-8" %><!DOCTYPE html>
<html>
<head>
    <meta charset="UTF-8">
    <title>${param.title}</title>
    <meta name="description" content="${param.description}">
    <meta name="keywords" content="${param.keywords}">
</head>
<body>
