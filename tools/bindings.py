#!/usr/bin/env python3
"""Writes the data-binding classes of com.prinenor.databinding from the layouts, as the Android
build's data-binding compiler would (the Maven build runs it in generate-sources).

usage: bindings.py RES_DIR JAVA_SRC_DIR OUT_DIR

For each layout res/layout*/NAME.xml it writes CamelCase(NAME) + "Binding":
- one public final field per view with an android:id, named as the id with each "_x" turned into
  "X" (btn_submit -> btnSubmit), typed by the element's tag (android.widget.*, android.view.View,
  android.webkit.WebView, or the tag's full class name); an <include> with an id becomes a field of
  the included layout's binding class;
- a variable for each comment <!-- variable NAME TYPE --> in the layout: a field mNAME with its
  setter setNAME(TYPE) and getter getNAME() (no expressions: the code reads it back itself);
- static inflate(LayoutInflater[, ViewGroup, boolean]) and bind(View).
Where DataBinderMapperImpl builds "new NAMEBinding2(view)", NAMEBinding is abstract (the type the
callers hold) and NAMEBinding2 its concrete class. Likewise a comment <!-- type OTHERBinding --> in the
layout, where callers hold the binding under another name: OTHERBinding is then the abstract class
and CamelCase(NAME) + "Binding" the concrete one. A comment <!-- class OTHERBinding --> names the
class instead of CamelCase(NAME) + "Binding" (where the mapper names it so). A binding hand-written in
JAVA_SRC_DIR/com/prinenor/databinding/ is left alone (the mapper's step-by-step cases need those).
"""
import os
import re
import sys
import xml.etree.ElementTree as ET

ANDROID = '{http://schemas.android.com/apk/res/android}'
VIEW_PKG = {'View': 'android.view', 'ViewStub': 'android.view', 'SurfaceView': 'android.view',
            'TextureView': 'android.view', 'WebView': 'android.webkit'}


def class_name(layout):
    return ''.join(p[:1].upper() + p[1:] for p in layout.split('_') if p) + 'Binding'


def field_name(view_id):
    parts = [p for p in view_id.split('_') if p]
    return parts[0] + ''.join(p[:1].upper() + p[1:] for p in parts[1:])


def view_type(tag):
    if '.' in tag:
        return tag
    return VIEW_PKG.get(tag, 'android.widget') + '.' + tag


def read_layout(path):
    text = open(path, encoding='utf-8').read()
    root = ET.fromstring(text)
    fields, seen = [], set()
    for el in root.iter():
        vid = el.get(ANDROID + 'id')
        if not vid or '/' not in vid:
            continue
        name = vid.split('/', 1)[1]
        if name in seen:
            continue
        seen.add(name)
        if el.tag == 'include':
            inc = el.get('layout').split('/', 1)[1]
            fields.append((name, None, inc))
        elif el.tag in ('fragment', 'FragmentContainerView', 'androidx.fragment.app.FragmentContainerView'):
            fields.append((name, 'android.view.View', None))
        else:
            fields.append((name, view_type(el.tag), None))
    variables = re.findall(r'<!--\s*variable\s+(\w+)\s+([\w.<>]+)\s*-->', text)
    return fields, variables, re.findall(r'<!--\s*(type|class)\s+(\w+)\s*-->', text)


def main():
    res, src, out = sys.argv[1:4]
    pkg_dir = os.path.join(out, 'com', 'prinenor', 'databinding')
    os.makedirs(pkg_dir, exist_ok=True)
    hand = os.path.join(src, 'com', 'prinenor', 'databinding')
    mapper_path = os.path.join(src, 'com', 'prinenor', 'DataBinderMapperImpl.java')
    mapper = open(mapper_path, encoding='utf-8').read() if os.path.exists(mapper_path) else ''
    layouts = {}
    for d in sorted(os.listdir(res)) if os.path.isdir(res) else []:
        if not d.startswith('layout'):
            continue
        for f in sorted(os.listdir(os.path.join(res, d))):
            if f.endswith('.xml'):
                fields, variables, types = read_layout(os.path.join(res, d, f))
                name = f[:-4]
                old = layouts.setdefault(name, ([], [], types))
                for fl in fields:
                    if fl[0] not in [x[0] for x in old[0]]:
                        old[0].append(fl)
                for v in variables:
                    if v not in old[1]:
                        old[1].append(v)
    written = set()
    for name, (fields, variables, types) in layouts.items():
        named = dict(types)
        cls = named.get('class', class_name(name))
        if os.path.exists(os.path.join(hand, cls + '.java')):
            continue
        split = ('new %s2(' % cls) in mapper or 'type' in named
        concrete = cls + '2' if split and 'type' not in named else cls
        cls = named.get('type', cls)
        write(pkg_dir, name, cls, concrete, split, fields, variables, hand, mapper)
        written.add(cls + '.java')
        if split:
            written.add(concrete + '.java')
    for f in os.listdir(pkg_dir):
        if f not in written:
            os.remove(os.path.join(pkg_dir, f))


def concrete_of(layout, hand, mapper):
    cls = class_name(layout)
    if os.path.exists(os.path.join(hand, cls + '.java')):
        return cls + '.bind'
    return ('new %s2' if ('new %s2(' % cls) in mapper else 'new %s') % cls


def write(pkg_dir, layout, cls, concrete, split, fields, variables, hand, mapper):
    L = []
    L.append('// Generated by tools/bindings.py from res/layout/%s.xml; do not edit.' % layout)
    L.append('package com.prinenor.databinding;\n')
    L.append('import android.view.LayoutInflater;')
    L.append('import android.view.View;')
    L.append('import android.view.ViewGroup;')
    L.append('import androidx.databinding.DataBindingComponent;')
    L.append('import androidx.databinding.DataBindingUtil;')
    L.append('import androidx.databinding.ViewDataBinding;')
    L.append('import com.prinenor.R;\n')
    L.append('public %sclass %s extends ViewDataBinding {' % ('abstract ' if split else '', cls))
    for fname, ftype, inc in fields:
        t = class_name(inc) if inc else ftype
        L.append('  public final %s %s;' % (t, field_name(fname)))
    for vname, vtype in variables:
        L.append('  protected %s m%s;' % (vtype, vname[:1].upper() + vname[1:]))
    L.append('  public long mDirtyFlags = -1L;\n')
    L.append('  protected %s(DataBindingComponent component, View root) {' % cls)
    L.append('    super(component, root, 0);')
    for fname, ftype, inc in fields:
        fn = field_name(fname)
        if inc:
            L.append('    View %sView = root.findViewById(R.id.%s);' % (fn, fname))
            L.append('    this.%s = %sView == null ? null : %s(%sView);' % (fn, fn, concrete_of(inc, hand, mapper), fn))
        else:
            L.append('    this.%s = root.findViewById(R.id.%s);' % (fn, fname))
    L.append('    root.setTag(null);')
    L.append('    setRootTag(root);')
    L.append('    invalidateAll();')
    L.append('  }\n')
    if not split:
        L.append('  public %s(View root) {' % cls)
        L.append('    this(null, root);')
        L.append('  }\n')
    for vname, vtype in variables:
        cap = vname[:1].upper() + vname[1:]
        L.append('  public void set%s(%s value) {' % (cap, vtype))
        L.append('    this.m%s = value;' % cap)
        L.append('  }\n')
        L.append('  public %s get%s() {' % (vtype, cap))
        L.append('    return m%s;' % cap)
        L.append('  }\n')
    L.append('  public static %s inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {' % cls)
    L.append('    View root = inflater.inflate(R.layout.%s, parent, false);' % layout)
    L.append('    if (attachToParent && parent != null) {')
    L.append('      parent.addView(root);')
    L.append('    }')
    L.append('    return bind(root);')
    L.append('  }\n')
    L.append('  public static %s inflate(LayoutInflater inflater) {' % cls)
    L.append('    return inflate(inflater, null, false);')
    L.append('  }\n')
    L.append('  public static %s bind(View view) {' % cls)
    L.append('    ViewDataBinding existing = DataBindingUtil.getBinding(view);')
    L.append('    return existing != null ? (%s) existing : new %s(view);' % (cls, concrete))
    L.append('  }\n')
    L.append('  @Override')
    L.append('  protected void executeBindings() {')
    L.append('    synchronized (this) {')
    L.append('      mDirtyFlags = 0L;')
    L.append('    }')
    L.append('  }\n')
    L.append('  @Override')
    L.append('  public void invalidateAll() {')
    L.append('    synchronized (this) {')
    L.append('      mDirtyFlags = 1L;')
    L.append('    }')
    L.append('    requestRebind();')
    L.append('  }\n')
    L.append('  @Override')
    L.append('  public boolean hasPendingBindings() {')
    L.append('    synchronized (this) {')
    L.append('      return mDirtyFlags != 0L;')
    L.append('    }')
    L.append('  }\n')
    L.append('  @Override')
    L.append('  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {')
    L.append('    return false;')
    L.append('  }\n')
    L.append('  @Override')
    L.append('  public boolean setVariable(int variableId, Object value) {')
    L.append('    return false;')
    L.append('  }')
    L.append('}')
    open(os.path.join(pkg_dir, cls + '.java'), 'w', encoding='utf-8').write('\n'.join(L) + '\n')
    if split:
        C = ['// Generated by tools/bindings.py from res/layout/%s.xml; do not edit.' % layout,
             'package com.prinenor.databinding;\n', 'import android.view.View;\n',
             'public class %s extends %s {' % (concrete, cls),
             '  public %s(View root) {' % concrete, '    super(null, root);', '  }', '}']
        open(os.path.join(pkg_dir, concrete + '.java'), 'w', encoding='utf-8').write('\n'.join(C) + '\n')


if __name__ == '__main__':
    main()
